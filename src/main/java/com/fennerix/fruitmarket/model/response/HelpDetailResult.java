/*
 * Carries one help article as id, category id and content strings; data stays null until assigned,
 * and toString prints all three fields.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.model.ResponseResult;

public class HelpDetailResult extends ResponseResult{
    public HelpDetail data;

    public static class HelpDetail {
        public String id;
        public String cat_id;
        public String content;

        @Override
        public String toString() {
            return "HelpDetail{" +
                    "id='" + id + '\'' +
                    ", cat_id='" + cat_id + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
