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

    /**
     * The bulk-trade verticals (their handler's name) with the id the app opens each one by
     * (MoreIndustryItemClickListener, DetailRelaseActivity's "style") and the industry it trades.
     */
    static final String[][] VERTICALS = {{"ZhaoMeiAPI", "666", "煤炭"}, {"ZhaoGangAPI", "777", "钢铁"},
            {"ZhaoSuLiao", "888", "塑料"}, {"HuaGongAPI", "999", "化工"}, {"SolecsyAPI", "3", "电子"}};

    /** The named companies (名企) of each vertical, in VERTICALS' order: the platform's own list. */
    static final String[][] NAMED_COMPANIES = {
            {"华晋煤业集团", "鄂尔多斯恒泰煤业", "淮南东辰煤炭", "北方能源煤炭"},
            {"东方钢铁集团", "华北特钢", "江南钢铁", "沿海重工钢材"},
            {"华南塑化", "联合聚烯烃", "东海工程塑料", "北方塑胶"},
            {"华东化工集团", "中原石化", "江北新材料化工", "滨海精细化工"},
            {"华芯电子", "东莞精密元件", "深南半导体", "苏州微电子"},
    };

    /**
     * The grades (牌号) of the bulk verticals' varieties (the tree's third level): the variety,
     * then its grades. The platform's own list, as the named companies.
     */
    static final String[][] GRADES = {
            {"聚乙烯", "7042", "2426H"}, {"聚丙烯", "T30S", "K8003"}, {"尼龙", "PA6-1013B", "PA66-101L"},
            {"聚碳酸酯", "PC-1100", "PC-2805"}, {"醇类", "甲醇优等品", "无水乙醇"}, {"酮类", "丙酮99.5", "丁酮99.8"},
            {"酸类", "硫酸98", "盐酸31"}, {"碱类", "片碱99", "重质纯碱"},
    };

    /**
     * The electronic parts of the 电子 section's product list (SolecsyAPI GetProductList): model,
     * description, small industry id, maker. The catalogue's parts, not content the app publishes.
     */
    static final String[][] PARTS = {
            {"RC0603FR-0710KL", "贴片电阻 10kΩ ±1% 0603", "30101", "国巨"},
            {"RC0805JR-07100RL", "贴片电阻 100Ω ±5% 0805", "30101", "国巨"},
            {"GRM188R71H104KA93D", "贴片电容 100nF 50V X7R 0603", "30102", "村田"},
            {"CL21A106KAYNNNE", "贴片电容 10μF 25V X5R 0805", "30102", "三星电机"},
            {"W25Q128JVSIQ", "SPI Flash 128Mbit SOIC-8", "30201", "华邦"},
            {"AT24C02C-SSHM-T", "EEPROM 2Kbit I2C SOIC-8", "30201", "微芯"},
            {"STM32F103C8T6", "ARM Cortex-M3 单片机 72MHz 64KB LQFP-48", "30202", "意法半导体"},
            {"GD32F303RCT6", "ARM Cortex-M4 单片机 120MHz 256KB LQFP-64", "30202", "兆易创新"},
    };

    static {
        String[][] tree = {
                {"化工", "有机化工", "醇类", "酮类", "无机化工", "酸类", "碱类"},
                {"塑料", "通用塑料", "聚乙烯", "聚丙烯", "工程塑料", "尼龙", "聚碳酸酯"},
                // 电子 is 3: the app opens its section for O2OBigCategroyId 3 (MoreIndustryItemClickListener).
                {"电子", "元器件", "电阻", "电容", "集成电路", "存储器", "处理器"},
                {"煤炭", "动力煤", "烟煤", "无烟煤", "炼焦煤", "主焦煤", "气煤"},
                {"钢铁", "建筑钢材", "螺纹钢", "线材", "板材", "热轧板", "冷轧板"},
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

    /** The vertical's row of VERTICALS (by handler name or by id), or -1. */
    static int vertical(String nameOrId) {
        for (int i = 0; i < VERTICALS.length; i++) {
            if (VERTICALS[i][0].equalsIgnoreCase(nameOrId) || VERTICALS[i][1].equals(nameOrId)) {
                return i;
            }
        }
        return -1;
    }

    /** The named companies of a vertical, as company records (AccountID 9000 + 10 * row + n). */
    static List<JSONObject> namedCompanies(String vertical) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        int row = vertical(vertical);
        for (int i = 0; row >= 0 && i < NAMED_COMPANIES[row].length; i++) {
            JSONObject c = new JSONObject(true);
            c.put("AccountID", 9000 + 10 * row + i + 1);
            c.put("CompanyName", NAMED_COMPANIES[row][i]);
            c.put("CompanyLogoUrl", "");
            c.put("Address", "");
            list.add(c);
        }
        return list;
    }

    /** The electronic parts with the names DianZiProductBean reads. */
    static List<JSONObject> parts() {
        List<JSONObject> list = new ArrayList<JSONObject>();
        List<String> makers = new ArrayList<String>();
        for (int i = 0; i < PARTS.length; i++) {
            String[] p = PARTS[i];
            if (!makers.contains(p[3])) {
                makers.add(p[3]);
            }
            Node small = industry(p[2]);
            JSONObject o = new JSONObject(true);
            o.put("ProductID", i + 1);
            o.put("ProductModel", p[0]);
            o.put("ProductDescMin", p[1]);
            o.put("ProductCategoryID", small.id);
            o.put("CategoryName", small.name);
            o.put("MidCategoryID", small.parent.id);
            o.put("BigCategoryID", small.parent.parent.id);
            o.put("ChangShangID", makers.indexOf(p[3]) + 1);
            o.put("ChangShangName", p[3]);
            o.put("ChangShangLogoUrl", "");
            o.put("ProductImg", "");
            o.put("RoHS", "是");
            list.add(o);
        }
        return list;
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
