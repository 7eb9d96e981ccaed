package com.alretia.jidao.iov.app.webserver.result.one;

import java.util.ArrayList;

/**
 * The car tree of the chosen departments: either a flat list or a tree.
 */
public class MapDpt {
    public ArrayList<DptItem> list;
    public AppCar dptTree;
}
