/*
 * Carries either a list of strings or an id, optionally with an index and a state. Each
 * constructor sets only its own fields and leaves the rest null or 0, so a receiver must know
 * which form was posted.
 */
package com.example.sjscshd.utils.event;

import java.util.List;

public class HistoriOrderEvent implements EventBusUtils.IEvent {
    public List<String> list;
    public String id;
    public int i;
    public int state;
    public HistoriOrderEvent(List<String> list){
        this.list = list;
    }

    public HistoriOrderEvent(String id){
        this.id = id;
    }

    public HistoriOrderEvent(String id, int index){
        this.id = id;
        this.i = index;
    }

    public HistoriOrderEvent(String id, int index, int state){
        this.id = id;
        this.i = index;
        this.state = state;
    }
}
