/*
 * Callback that adds the menu items for one row, given its SwipeMenu.
 */
package cn.dalmero.cucurbithealth.ui.view.swipemenu;

/**
 * Fills the swipe menu of a row; a menu left empty means the row does not slide.
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
