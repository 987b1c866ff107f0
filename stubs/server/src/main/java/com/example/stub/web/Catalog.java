// Stand-in for the app's web server, which can't be had: the reference data the app picks from
// (industries, areas, units). These are the server's fixed lists, not content the app publishes.
package com.example.stub.web;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A small industry tree (three levels), provinces with cities and units of measure. Each entry
 * is given with every name the app reads for it (BigIndustryId, O2OBigCategroyId, IndustryId,
 * CategroyId, AreaID, ...), so one view fits the many beans and parsers.
 */
final class Catalog {

    static final class Node {
        final int id;
        final String name;
        final int level;
        final Node parent;
        final List<Node> children = new ArrayList<Node>();

        Node(int id, String name, int level, Node parent) {
            this.id = id;
            this.name = name;
            this.level = level;
            this.parent = parent;
            if (parent != null) {
                parent.children.add(this);
            }
        }
    }

    static final List<Node> INDUSTRIES = new ArrayList<Node>();
    static final List<Node> PROVINCES = new ArrayList<Node>();
    static final String[] UNITS = {"吨", "千克", "件", "个", "箱", "米", "平方米", "套"};

    static {
        String[][] tree = {
                {"化工", "有机化工", "醇类", "酮类", "无机化工", "酸类", "碱类"},
                {"塑料", "通用塑料", "聚乙烯", "聚丙烯", "工程塑料", "尼龙", "聚碳酸酯"},
                {"钢铁", "建筑钢材", "螺纹钢", "线材", "板材", "热轧板", "冷轧板"},
                {"煤炭", "动力煤", "烟煤", "无烟煤", "炼焦煤", "主焦煤", "气煤"},
                {"电子", "元器件", "电阻", "电容", "集成电路", "存储器", "处理器"},
        };
        int big = 1;
        for (String[] b : tree) {
            Node n1 = new Node(big, b[0], 1, null);
            INDUSTRIES.add(n1);
            for (int m = 0; m < 2; m++) {
                Node n2 = new Node(big * 100 + m + 1, b[1 + m * 3], 2, n1);
                for (int s = 0; s < 2; s++) {
                    new Node(big * 10000 + (m + 1) * 100 + s + 1, b[2 + m * 3 + s], 3, n2);
                }
            }
            big++;
        }
        String[][] areas = {
                {"3", "北京", "北京市"}, {"4", "天津", "天津市"}, {"5", "上海", "上海市"}, {"6", "重庆", "重庆市"},
                {"7", "广东", "广州市", "深圳市", "东莞市"}, {"8", "浙江", "杭州市", "宁波市", "温州市"},
                {"9", "江苏", "南京市", "苏州市", "无锡市"}, {"10", "山东", "济南市", "青岛市"},
        };
        for (String[] a : areas) {
            int pid = Integer.parseInt(a[0]);
            Node p = new Node(pid, a[1], 1, null);
            PROVINCES.add(p);
            for (int c = 2; c < a.length; c++) {
                new Node(pid * 100 + c - 1, a[c], 2, p);
            }
        }
    }

    private Catalog() {
    }

    static Node find(List<Node> roots, int id) {
        for (Node n : roots) {
            if (n.id == id) {
                return n;
            }
            Node c = find(n.children, id);
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    static Node industry(int id) {
        return find(INDUSTRIES, id);
    }

    static Node industry(String id) {
        return industry(Store.toInt(id, -1));
    }

    static String industryName(String id) {
        Node n = industry(id);
        return n == null ? "" : n.name;
    }

    /** The industries below the one given (the top level for a missing or unknown id). */
    static List<Node> below(String parentId) {
        Node p = industry(parentId);
        return p == null ? INDUSTRIES : p.children;
    }

    /** An industry with every name the app reads for it. */
    static JSONObject view(Node n) {
        JSONObject o = new JSONObject(true);
        o.put("IndustryId", n.id);
        o.put("IndustryName", n.name);
        o.put("IndustryLevel", n.level);
        o.put("Level", n.level);
        o.put("ParentID", n.parent == null ? 0 : n.parent.id);
        o.put("ParentId", n.parent == null ? 0 : n.parent.id);
        o.put("CategroyId", n.id);
        o.put("CategroyName", n.name);
        o.put("CategoryId", n.id);
        o.put("CategoryName", n.name);
        o.put("id", n.id);
        o.put("name", n.name);
        o.put("IsHaveSubIndustry", n.children.isEmpty() ? 0 : 1);
        o.put("IsChild", n.children.isEmpty() ? 0 : 1);
        Node big = n;
        Node mid = null;
        Node small = null;
        if (n.level == 3) {
            small = n;
            mid = n.parent;
            big = mid.parent;
        } else if (n.level == 2) {
            mid = n;
            big = n.parent;
        }
        o.put("BigIndustryId", big.id);
        o.put("BigIndustryName", big.name);
        o.put("O2OBigCategroyId", big.id);
        o.put("O2OBigCategroyName", big.name);
        o.put("O2OBigIndustryId", big.id);
        o.put("O2OBigIndustryName", big.name);
        if (mid != null) {
            o.put("MidIndustryId", mid.id);
            o.put("MidIndustryName", mid.name);
            o.put("O2OMidIndustryId", mid.id);
            o.put("O2OMidIndustryName", mid.name);
        }
        if (small != null) {
            o.put("SmallIndustryId", small.id);
            o.put("SmallIndustryName", small.name);
            o.put("O2OSmallCategroyId", small.id);
            o.put("O2OSmallCategroyName", small.name);
            o.put("O2OSmallIndustryId", small.id);
            o.put("O2OSmallIndustryName", small.name);
        }
        return o;
    }

    static List<JSONObject> views(List<Node> nodes) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Node n : nodes) {
            list.add(view(n));
        }
        return list;
    }

    /** A province or city with the names the area parsers and beans read. */
    static JSONObject area(Node n) {
        JSONObject o = new JSONObject(true);
        o.put("AreaID", n.id);
        o.put("AreaId", n.id);
        o.put("AreaName", n.name);
        o.put("AreaParentID", n.parent == null ? 0 : n.parent.id);
        o.put("level", n.level);
        o.put("id", n.id);
        o.put("name", n.name);
        o.put("ProvinceId", n.parent == null ? n.id : n.parent.id);
        o.put("ProvinceName", n.parent == null ? n.name : n.parent.name);
        if (n.parent != null) {
            o.put("CityId", n.id);
            o.put("CityName", n.name);
        }
        return o;
    }

    static List<JSONObject> areas(List<Node> nodes) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Node n : nodes) {
            list.add(area(n));
        }
        return list;
    }

    static List<JSONObject> units() {
        List<JSONObject> list = new ArrayList<JSONObject>();
        int id = 1;
        for (String u : UNITS) {
            JSONObject o = new JSONObject(true);
            o.put("UnitId", id);
            o.put("UnitID", id);
            o.put("Id", id);
            o.put("UnitName", u);
            o.put("Unit", u);
            o.put("Name", u);
            o.put("DanWei", u);
            list.add(o);
            id++;
        }
        return list;
    }
}
