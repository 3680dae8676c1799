/*
 * Immutable pair of an int id and a name, both fixed by the only constructor.
 */
package com.dravadex.zhangtengkeji.view.bean;

public class NewsTypeBean {

    int id;
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public NewsTypeBean(int id , String name){
        this.id = id;
        this.name = name;
    }
}
