/*
 * Data holder for one history record: id, title, add time, an int host flag, a thumbnail and a
 * list of contact entries, each a WriteInfoBean with name, phone and address. Getters and setters
 * follow the field names as they stand, underscores included.
 */
package com.jl.common.bean;

import java.util.List;

public class LuckHistoryBean {

    private String id;
    private String title;
    private String addTime;
    private int is_host;
    private String thumb;
    /**
     * Null until set, so callers that iterate it need a null check.
     */
    private List<WriteInfoBean> write_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getIs_host() {
        return is_host;
    }

    public void setIs_host(int is_host) {
        this.is_host = is_host;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public List<WriteInfoBean> getWrite_info() {
        return write_info;
    }

    public void setWrite_info(List<WriteInfoBean> write_info) {
        this.write_info = write_info;
    }

    /**
     * Static, so instances can be created without an enclosing LuckHistoryBean, for example by a
     * reflective JSON parser.
     */
    public static class WriteInfoBean {

        private String name;
        private String phone;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
