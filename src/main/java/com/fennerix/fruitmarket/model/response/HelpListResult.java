/*
 * Holds help topics keyed by string, each HelpInfo having its own list of HelpItemInfo entries
 * that carry only an id and title. Constructors preset ids and titles to empty strings and lists
 * to empty. toString nests through data, HelpInfo and HelpItemInfo, so the whole tree prints in
 * one call.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.model.ResponseResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HelpListResult extends ResponseResult{

    public Map<String,HelpInfo> data;

    public HelpListResult() {
        // A LinkedHashMap keeps keys in the order they are put, so iteration follows insertion
        // order rather than key order.
        data = new LinkedHashMap<String, HelpInfo>();
    }

    @Override
    public String toString() {
        return "HelpListResult{" +
                "data=" + data +
                '}';
    }

    public static class HelpInfo {
        public String id;
        public String title;
        public List<HelpItemInfo> helps;

        public HelpInfo() {
            this.id = "";
            this.title = "";
            helps = new ArrayList<HelpItemInfo>();
        }

        @Override
        public String toString() {
            return "HelpInfo{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", helps=" + helps +
                    '}';
        }
    }

    public static class HelpItemInfo {
        public String id;
        public String title;

        public HelpItemInfo() {
            this.id = "";
            this.title = "";
        }

        @Override
        public String toString() {
            return "HelpItemInfo{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}
