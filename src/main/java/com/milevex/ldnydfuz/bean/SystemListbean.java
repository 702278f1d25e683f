/*
 * Holds one page of system messages, each with an id, a title, the content and a creation time,
 * filled from the parsed reply.
 */
package com.milevex.ldnydfuz.bean;

import com.milevex.ldnydfuz.base.BaseData;

import java.util.List;

/**
 * One page of system messages.
 */
public class SystemListbean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MessageListBean> messageList;

        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        /**
         * Read-only; no setter exists, so the values change only when a new reply is parsed.
         */
        public static class MessageListBean {
            private int id;
            private String title;
            private String content;
            private String createTime;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
