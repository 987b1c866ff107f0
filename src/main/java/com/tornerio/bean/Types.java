package com.tornerio.bean;

import java.util.ArrayList;

/**
 * Groups five public lists of RecyclerItem. The constructor creates each one empty, so callers can
 * add to or iterate them without a null check. Because the fields are public and not final, any
 * caller can reassign one, including to null.
 */
public class Types {
    public ArrayList<RecyclerItem> AppAd;
    public ArrayList<RecyclerItem> Distribute_Provider;
    public ArrayList<RecyclerItem> Product;
    public ArrayList<RecyclerItem> UserCustomer;
    public ArrayList<RecyclerItem> WoYaoCaiGou;

    /**
     * The lists are independent, so the order they are created in does not matter.
     */
    public Types() {
        AppAd = new ArrayList<>();
        Distribute_Provider = new ArrayList<>();
        Product = new ArrayList<>();
        WoYaoCaiGou = new ArrayList<>();
        UserCustomer = new ArrayList<>();
    }
}
