package com.alretia.jidao.iov.app.webserver.result.car.dict;

/**
 * A dictionary entry: the shown name and its value.
 */
public class Dict {
    public String dicName;
    public Integer dicValue;
}
