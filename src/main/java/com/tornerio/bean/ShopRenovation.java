/*
 * Holds a response with its own status fields (content, array flag, success flag, message, return
 * code and total), a Types object carrying a list of template descriptions, and an untyped Rows
 * list. It does not extend CommonResponse. Every member is a plain field accessor with no
 * validation, so until setters run, numbers read 0, booleans read false and references read null.
 * The nested classes are static and can be created without an outer instance.
 */
package com.tornerio.bean;

import java.util.List;

public class ShopRenovation {

    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Typed as Object, so readers must check the runtime type before casting it to a String or
     * anything else.
     */
    private Object Message;
    private String ReturnCode;
    /**
     * Set independently of Rows and Templates; nothing here keeps it equal to either list's size.
     */
    private int Total;
    private TypesEntity Types;
    /**
     * With a wildcard element type, items can be read only as Object, and nothing but null can be
     * added through this reference.
     */
    private List<?> Rows;

    public void setContent(int Content) {
        this.Content = Content;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setTypes(TypesEntity Types) {
        this.Types = Types;
    }

    public int getContent() {
        return Content;
    }

    /**
     * The doubled "Is" comes from the field name IsReturnArray; JavaBeans introspection derives
     * the property name "isReturnArray" from this getter.
     */
    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public Object getMessage() {
        return Message;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public int getTotal() {
        return Total;
    }

    public TypesEntity getTypes() {
        return Types;
    }

    public List<?> getRows() {
        return Rows;
    }

    /**
     * getTemplates returns the stored list itself rather than a copy, so changes made through it
     * affect this object.
     */
    public static class TypesEntity {
        private List<TemplatesEntity> Templates;

        public void setTemplates(List<TemplatesEntity> Templates) {
            this.Templates = Templates;
        }

        public List<TemplatesEntity> getTemplates() {
            return Templates;
        }

        public static class TemplatesEntity {

            private String className;
            private String describe;
            /**
             * Stored as an int, so an unset ID reads as 0 and cannot be told apart from a real ID
             * of 0.
             */
            private int templateID;
            private String templateName;
            private String thumbnailImg;
            /**
             * Set and read separately from thumbnailImg; neither thumbnail field falls back to the
             * other.
             */
            private String thumbnailImg2;

            public void setClassName(String className) {
                this.className = className;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setTemplateID(int templateID) {
                this.templateID = templateID;
            }

            public void setTemplateName(String templateName) {
                this.templateName = templateName;
            }

            public void setThumbnailImg(String thumbnailImg) {
                this.thumbnailImg = thumbnailImg;
            }

            public void setThumbnailImg2(String thumbnailImg2) {
                this.thumbnailImg2 = thumbnailImg2;
            }

            public String getClassName() {
                return className;
            }

            public String getDescribe() {
                return describe;
            }

            public int getTemplateID() {
                return templateID;
            }

            public String getTemplateName() {
                return templateName;
            }

            public String getThumbnailImg() {
                return thumbnailImg;
            }

            public String getThumbnailImg2() {
                return thumbnailImg2;
            }
        }
    }
}
