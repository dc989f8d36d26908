/*
 * Sorts in place with Collections.sort; a null, empty or one-element list is left untouched.
 */
package cn.dalmero.cucurbithealth.utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 列表排序：按比较器原地排序，相等的元素保持原来的先后（稳定排序）
 */
public class ListSortUtil {

    public static <T> void sort(List<T> list, Comparator<? super T> comparator) {
        if (list == null || list.size() < 2) {
            return;
        }
        Collections.sort(list, comparator);
    }
}
