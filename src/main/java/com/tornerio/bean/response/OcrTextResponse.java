/*
 * Holds the result of a recognition call: top-level status fields plus a nested ContentEntity.
 * That entity's retData list gives each word together with a rectangle made of left, top, width
 * and height. Data is reached by walking down the nesting, from OcrTextResponse to ContentEntity
 * to RetDataEntity to RectEntity. Each of these classes is a plain holder with getters and setters
 * and no logic. Setters keep the passed references, so any list is shared with whoever supplied
 * it.
 */
package com.tornerio.bean.response;

import java.util.List;

public class OcrTextResponse {

    /**
     * Message is typed as Object, so callers must check its runtime type before casting it.
     */
    private Object Message;
    /**
     * ReturnCode is a String here, unlike the int used in the product response, so compare it with
     * equals and not ==.
     */
    private String ReturnCode;
    private int Total;
    private ContentEntity Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * TypesEntity declares no members, so this field carries nothing beyond being null or
     * non-null.
     */
    private TypesEntity Types;
    private List<?> Rows;

    public Object getMessage() {
        return Message;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public int getTotal() {
        return Total;
    }

    public ContentEntity getContent() {
        return Content;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public TypesEntity getTypes() {
        return Types;
    }

    public List<?> getRows() {
        return Rows;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setContent(ContentEntity Content) {
        this.Content = Content;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setTypes(TypesEntity Types) {
        this.Types = Types;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    /**
     * Several differently named error fields exist side by side (errMsg, errNum, err_no, errmas,
     * errno). Nothing links them, so code looking for an error must read the specific field that
     * was set.
     */
    public static class ContentEntity {
        private String errMsg;
        private String errNum;
        private String err_no;
        private String errmas;
        private String errno;
        private String querySign;
        /**
         * ret is untyped while retData has a concrete element type; only retData gives typed
         * access to words and rectangles.
         */
        private List<?> ret;
        private List<RetDataEntity> retData;

        public String getErrMsg() {
            return errMsg;
        }

        public String getErrNum() {
            return errNum;
        }

        public String getErr_no() {
            return err_no;
        }

        public String getErrmas() {
            return errmas;
        }

        public String getErrno() {
            return errno;
        }

        public String getQuerySign() {
            return querySign;
        }

        public List<?> getRet() {
            return ret;
        }

        public List<RetDataEntity> getRetData() {
            return retData;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setErrNum(String errNum) {
            this.errNum = errNum;
        }

        public void setErr_no(String err_no) {
            this.err_no = err_no;
        }

        public void setErrmas(String errmas) {
            this.errmas = errmas;
        }

        public void setErrno(String errno) {
            this.errno = errno;
        }

        public void setQuerySign(String querySign) {
            this.querySign = querySign;
        }

        public void setRet(List<?> ret) {
            this.ret = ret;
        }

        public void setRetData(List<RetDataEntity> retData) {
            this.retData = retData;
        }

        /**
         * Describes one word entry: the text in word, its position in rect, and an untyped charset
         * list. Any of the three may be null if it was never set.
         */
        public static class RetDataEntity {
            private RectEntity rect;
            private String word;
            private List<?> charset;

            public RectEntity getRect() {
                return rect;
            }

            public String getWord() {
                return word;
            }

            public List<?> getCharset() {
                return charset;
            }

            public void setRect(RectEntity rect) {
                this.rect = rect;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public void setCharset(List<?> charset) {
                this.charset = charset;
            }

            /**
             * Coordinates and sizes are stored as Strings, so they must be parsed before doing
             * arithmetic. For example, with left "10" and width "25", the right edge is 35 after
             * parsing, but plain string concatenation would give "1025".
             */
            public static class RectEntity {
                private String height;
                private String left;
                private String top;
                private String width;

                public String getHeight() {
                    return height;
                }

                public String getLeft() {
                    return left;
                }

                public String getTop() {
                    return top;
                }

                public String getWidth() {
                    return width;
                }

                public void setHeight(String height) {
                    this.height = height;
                }

                public void setLeft(String left) {
                    this.left = left;
                }

                public void setTop(String top) {
                    this.top = top;
                }

                public void setWidth(String width) {
                    this.width = width;
                }
            }
        }
    }

    /**
     * Has no fields or methods, so an instance holds no data.
     */
    public static class TypesEntity {
    }
}
