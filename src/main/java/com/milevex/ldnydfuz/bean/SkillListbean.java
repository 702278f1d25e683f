package com.milevex.ldnydfuz.bean;

import com.milevex.ldnydfuz.base.BaseData;

import java.util.List;

/**
 * The skills an installer can choose; type is used on the app side as the selected flag (1 selected).
 */
public class SkillListbean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;
            private int type;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
