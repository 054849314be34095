/*
 * Wraps one row of a contacts list, either a title or a follower, and derives the row's type from
 * the runtime class of its data. The nested enum maps each type to an integer id and back, through
 * a static table filled when the enum loads.
 */
package com.lanberex.findnow.model.adapter;

import com.lanberex.findnow.model.response.FollowerItem;

import java.util.HashMap;
import java.util.Map;

public class MyContactsListItem {

    private Object data;
    private MyContactsType type;

    public MyContactsListItem(Object data) {
        this.data = data;
        // Data of any other class, and null, leaves type null until setType is called; setData
        // never recomputes the type.
        if(data instanceof MyContactsTitle)
            this.type = MyContactsType.TITLE;
        else if(data instanceof FollowerItem)
            this.type = MyContactsType.USER;
    }

    public Object getData() {
        return data;
    }

    public MyContactsType getType() {
        return type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setType(MyContactsType type) {
        this.type = type;
    }

    public enum MyContactsType {
        TITLE(0), USER(1);

        private static final Map<Integer, MyContactsType> lookup = new HashMap<Integer, MyContactsType>();

        private final int id;
        MyContactsType(int id) {
            this.id = id;
        }

        /**
         * Returns null for an id with no constant, for example get(2).
         */
        public static MyContactsListItem.MyContactsType get(int id) {
            return lookup.get(id);
        }

        public int getId() {
            return this.id;
        }

        static {
            // Runs after the constants exist, so every constant is in the table, keyed by its id:
            // 0 to TITLE, 1 to USER.
            for (MyContactsListItem.MyContactsType type : MyContactsListItem.MyContactsType.values()) {
                lookup.put(type.getId(), type);
            }
        }
    }
}
