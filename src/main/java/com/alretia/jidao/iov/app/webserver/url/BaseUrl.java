package com.alretia.jidao.iov.app.webserver.url;

/**
 * Host prefixes of the API and H5 pages, set by EnvUrlManager.init(). API prefixes have no
 * trailing "/", the two H5 hosts end in "/".
 */
public class BaseUrl {
    public static String baseUrl, login, user, msg, carindex, trace, yolo_trip,
            yolo_star_app_trace, yolo_star_app_car, yolo_star_app_msg, yolo_star_app_user,
            jd_car_login, jd_car_user, jd_car_car, jd_car_msg, jd_car_dispatch, jd_car_trace,
            jd_car_vedio, jd_car_extra, jd_sys_opt_server;
    public static String h5Host, saleH5Host;
}
