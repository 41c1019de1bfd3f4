package com.lc.optimalproduct.bean;

/**
 * Reply of user/addEmployee and user/addEmployees. url is the compliance page to open.
 */
public class AddEmployeeBean {
    private int code;
    private String msg;
    public String url;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
