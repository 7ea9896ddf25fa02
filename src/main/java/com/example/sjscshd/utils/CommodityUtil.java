/*
 * Holds app-wide selection state for batch commodity operations in two static lists. Add and
 * remove calls change the lists. threeList and twoList copy that state onto the isClick flags of a
 * given list, and the ID methods return the selection as plain ids. The lists are static, so they
 * keep their contents across screens until clearThreeAll or clearTwoAll runs.
 */
package com.example.sjscshd.utils;

import com.example.sjscshd.model.CommodityThreeRows;
import com.example.sjscshd.model.EvaluationMenuRows;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 商品批量操作的选中记录，全应用共用。listThre 存选中的单品（按 productId 区分），
 * listTwo 存选中的二级类目（按 id 区分）。
 */
public class CommodityUtil {
    /**
     * Lookups call equals on each stored row's productId or id, so stored rows need non-null ids.
     */
    public static List<CommodityThreeRows> listThre = new ArrayList<>();
    public static List<EvaluationMenuRows> listTwo = new ArrayList<>();

    /** 添加单品，已选中的不重复添加 */
    public static void addThree(CommodityThreeRows rows) {
        // A linear scan finds duplicates by productId. A second object with the same id is
        // ignored, so the first object added stays in the list.
        if (!isThreeSelected(rows.productId)) {
            listThre.add(rows);
        }
    }

    public static void removeThree(CommodityThreeRows rows) {
        // Iterator.remove lets rows be removed during the traversal without a
        // ConcurrentModificationException. Every row with the id is removed, though add keeps at
        // most one.
        Iterator<CommodityThreeRows> iterator = listThre.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().productId.equals(rows.productId)) {
                iterator.remove();
            }
        }
    }

    /** 添加类目，已选中的不重复添加 */
    public static void addTwo(EvaluationMenuRows rows) {
        // current is the category lookup, the counterpart of isThreeSelected.
        if (!current(rows.id)) {
            listTwo.add(rows);
        }
    }

    public static void removeTwo(EvaluationMenuRows rows) {
        // Same removal by id as removeThree, using each category's id.
        Iterator<EvaluationMenuRows> iterator = listTwo.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().id.equals(rows.id)) {
                iterator.remove();
            }
        }
    }

    public static void clearThreeAll() {
        listThre.clear();
    }

    public static void clearTwoAll() {
        listTwo.clear();
    }

    /** 是否有选中的单品或类目 */
    public static boolean size() {
        // Despite its name, this returns true when either list has at least one entry.
        return listThre.size() > 0 || listTwo.size() > 0;
    }

    /** 该单品是否被选中 */
    private static boolean isThreeSelected(String productId) {
        for (CommodityThreeRows r : listThre) {
            if (r.productId.equals(productId)) {
                return true;
            }
        }
        return false;
    }

    /** 该类目是否被选中 */
    public static boolean current(String categoryId) {
        for (EvaluationMenuRows r : listTwo) {
            if (r.id.equals(categoryId)) {
                return true;
            }
        }
        return false;
    }

    /** 按选中记录刷新列表中每个单品的选中状态 */
    public static List<CommodityThreeRows> threeList(List<CommodityThreeRows> list) {
        if (list != null) {
            for (CommodityThreeRows rows : list) {
                // Writes both true and false, so a row that was flagged earlier but has since been
                // removed gets cleared. The list is changed in place and the same reference is
                // returned; null passes through.
                rows.isClick = isThreeSelected(rows.productId);
            }
        }
        return list;
    }

    /** 按选中记录刷新列表中每个类目的选中状态 */
    public static List<EvaluationMenuRows> twoList(List<EvaluationMenuRows> list) {
        if (list != null) {
            for (EvaluationMenuRows rows : list) {
                rows.isClick = current(rows.id);
            }
        }
        return list;
    }

    /** 选中单品的id */
    public static List<String> threeListID() {
        // Builds a new list on each call, in selection order, so changing it leaves listThre
        // untouched.
        List<String> ids = new ArrayList<>();
        for (CommodityThreeRows r : listThre) {
            ids.add(r.productId);
        }
        return ids;
    }

    /** 选中类目的id */
    public static List<String> twoListID() {
        List<String> ids = new ArrayList<>();
        for (EvaluationMenuRows r : listTwo) {
            ids.add(r.id);
        }
        return ids;
    }
}
