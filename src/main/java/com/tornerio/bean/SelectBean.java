/*
 * One boolean flag with a getter and setter. It starts false, so a new row is unticked.
 */
package com.tornerio.bean;

/**
 * Base of list rows that can be ticked in batch mode (SelectionUtil).
 */
public class SelectBean {

    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
