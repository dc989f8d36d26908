package cn.dalmero.cucurbithealth.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionUtils {

    /**
     * 集合是否为空
     */
    public static boolean isEmpty(final Collection collection) {
        return (collection == null || collection.isEmpty());
    }

    /**
     * 数组是否为空
     */
    public static boolean isEmpty(final Object[] array) {
        return (array == null || array.length == 0);
    }

    /**
     * 如果集合为{@code null}，返回一个可以用于循环的空集合
     */
    public static List notNull(List list) {
        // On null this returns the shared immutable empty list, which can be looped over but not
        // added to.
        return list == null ? Collections.emptyList() : list;
    }

    /**
     * 随机抽取 n 个集合的子项并生成新集合
     */
    public static List pickNRandom(List list, int n) {
        // The copy is shuffled, so the caller's list keeps its order.
        List<Object> copy = new ArrayList<Object>(list);
        Collections.shuffle(copy);
        return safeSubList(copy, 0, n);
    }

    /**
     * 提取子集合，如果下标越界自动会缩短到集合尾部
     */
    public static List safeSubList(List list, int from, int to) {
        // The result is a view backed by the list. With size 5, (2, 9) gives items 2 to 4. A start
        // of 5 or more gives an empty list.
        return from < list.size() ? list.subList(from, Math.min(to, list.size())) : Collections.emptyList();
    }

    /**
     * 转换为 Object 类型集合，之前集合的元素（非集合）自动变为 Object 类型
     */
    public static List convertToObjectList(List list){
        List objectList = new ArrayList();
        for (Object object : list){
            objectList.add(object);
        }
        return objectList;
    }
}
