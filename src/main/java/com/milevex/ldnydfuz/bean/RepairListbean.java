package com.milevex.ldnydfuz.bean;

import com.milevex.ldnydfuz.base.BaseData;

import java.util.List;

/**
 * The repair options of an order, in the skill list's item shape; type 1 marks the ones on the order, 0 the others.
 */
public class RepairListbean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SkillListbean.DataBean.ListBean> list;

        public List<SkillListbean.DataBean.ListBean> getList() {
            return list;
        }
    }
}
