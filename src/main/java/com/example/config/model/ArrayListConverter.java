/*
 * Lets greenDAO keep a list of strings in a single column by writing it as JSON array text with
 * Gson and parsing it back.
 */
package com.example.config.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;

/**
 * Stores a list of strings in one TEXT column as a JSON array.
 */
public class ArrayListConverter implements PropertyConverter<ArrayList<String>, String> {

    /**
     * One Gson object serves both directions.
     */
    private static final Gson GSON = new Gson();

    @Override
    public ArrayList<String> convertToEntityProperty(String databaseValue) {
        // A NULL column stays null on the entity. Text that Gson parses to null becomes an empty
        // list instead.
        if (databaseValue == null) return null;
        ArrayList<String> list = GSON.fromJson(databaseValue, new TypeToken<ArrayList<String>>() {}.getType());
        return list != null ? list : new ArrayList<>();
    }

    @Override
    public String convertToDatabaseValue(ArrayList<String> entityProperty) {
        // Example: a list of "a" and "b" is stored as ["a","b"]. A null list is stored as NULL, so
        // a null list and an empty list stay distinct.
        return entityProperty == null ? null : GSON.toJson(entityProperty);
    }
}
