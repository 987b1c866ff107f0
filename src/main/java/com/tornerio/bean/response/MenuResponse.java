/*
 * Holds a two-level menu reply: MainMenu and SubMenu are lists of entries that each carry an ID, a
 * menu id, a name and a URL, all as Strings. Both lists are declared with MainMenuEntity elements,
 * and every member is a plain field with getter and setter.
 */
package com.tornerio.bean.response;

import java.util.List;

public class MenuResponse {
    private List<MainMenuEntity> MainMenu;
    /**
     * Declared with MainMenuEntity elements, so an entry read from here is used exactly like a
     * main menu entry.
     */
    private List<MainMenuEntity> SubMenu;

    public List<MainMenuEntity> getMainMenu() {
        return MainMenu;
    }

    public List<MainMenuEntity> getSubMenu() {
        return SubMenu;
    }

    public void setMainMenu(List<MainMenuEntity> mainMenu) {
        MainMenu = mainMenu;
    }

    public void setSubMenu(List<MainMenuEntity> subMenu) {
        SubMenu = subMenu;
    }

    /**
     * Has the same four String fields as MainMenuEntity but is not a subtype of it, so its objects
     * cannot be placed in either list.
     */
    public static class SubMenuEntity {
        private String ID;
        private String MenuId;
        private String MenuName;
        private String MenuUrl;

        public String getID() {
            return ID;
        }

        public String getMenuId() {
            return MenuId;
        }

        public String getMenuName() {
            return MenuName;
        }

        public String getMenuUrl() {
            return MenuUrl;
        }

        /**
         * Setters take lower-case parameters and assign by bare field name; a null argument is
         * stored as is.
         */
        public void setID(String id) {
            ID = id;
        }

        public void setMenuId(String menuId) {
            MenuId = menuId;
        }

        public void setMenuName(String menuName) {
            MenuName = menuName;
        }

        public void setMenuUrl(String menuUrl) {
            MenuUrl = menuUrl;
        }
    }

    public static class MainMenuEntity {
        private String ID;
        private String MenuId;
        private String MenuName;
        private String MenuUrl;

        public String getID() {
            return ID;
        }

        public String getMenuId() {
            return MenuId;
        }

        public String getMenuName() {
            return MenuName;
        }

        public String getMenuUrl() {
            return MenuUrl;
        }

        public void setID(String id) {
            ID = id;
        }

        public void setMenuId(String menuId) {
            MenuId = menuId;
        }

        public void setMenuName(String menuName) {
            MenuName = menuName;
        }

        public void setMenuUrl(String menuUrl) {
            MenuUrl = menuUrl;
        }
    }
}
