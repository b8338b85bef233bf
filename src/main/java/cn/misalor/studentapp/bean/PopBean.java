/*
 * Plain mutable holder for a response shaped as code, message and data.list, where each list entry
 * carries id, ids and title. Every field has only a getter and a setter with no checks, so a field
 * that is never set keeps its default: null for references, 0 for ints.
 */
package cn.misalor.studentapp.bean;

import java.util.List;

/**
 * Filter entries of the homework popup, parsed from a fixed local JSON string.
 */
public class PopBean {

    private int code;
    private String message;
    /**
     * Null until setData is called, and the list inside can be null on its own, so reading
     * getData().getList() needs both levels checked.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * id is the status sent to the task list request; ids is 1 only for
         * the highlighted row.
         */
        public static class ListBean {

            /**
             * Primitive ints, so an entry lacking id or ids reads as 0 rather than failing.
             */
            private int id;
            private int ids;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIds() {
                return ids;
            }

            public void setIds(int ids) {
                this.ids = ids;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
