/*
 * Extends CommonResponse and implements Serializable. Its Types holder carries a list of industry
 * entries, each with an int code, a name and a selection flag. Every method reads or writes one
 * field directly. Lists start null until their setters are called.
 */
package com.tornerio.bean;

import com.tornerio.bean.response.CommonResponse;

import java.io.Serializable;
import java.util.List;

public class SkyeyeProductIndusty extends CommonResponse implements Serializable {

    private TypesEntity Types;
    private List<?> Rows;

    public TypesEntity getTypes() {
        return Types;
    }

    public void setTypes(TypesEntity Types) {
        this.Types = Types;
    }

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public static class TypesEntity {
        /**
         * Returned and stored by reference, so edits made through getIndustry change this holder's
         * contents.
         */
        private List<IndustryEntity> industry;

        public List<IndustryEntity> getIndustry() {
            return industry;
        }

        public void setIndustry(List<IndustryEntity> industry) {
            this.industry = industry;
        }

        public static class IndustryEntity {

            /**
             * Stored as an int, so an unset code reads 0.
             */
            private int IndustryCode;
            private String IndustryName;
            /**
             * No constructor sets this flag, so it starts false. With the isSelected/setSelected
             * pair, bean tools name the property "selected".
             */
            private boolean isSelected;

            public int getIndustryCode() {
                return IndustryCode;
            }

            public void setIndustryCode(int IndustryCode) {
                this.IndustryCode = IndustryCode;
            }

            public String getIndustryName() {
                return IndustryName;
            }

            public void setIndustryName(String IndustryName) {
                this.IndustryName = IndustryName;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }
    }
}
