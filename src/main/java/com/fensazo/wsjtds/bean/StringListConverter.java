package com.fensazo.wsjtds.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores a list of strings (a moment's image paths or comments) in one text column as a JSON
 * array, so that commas and other characters inside the strings survive the round trip.
 */
public class StringListConverter implements PropertyConverter<List<String>, String> {
    /**
     * One Gson instance serves every call, since it keeps nothing between conversions.
     */
    private static final Gson gson = new Gson();

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // A null column value comes back as null, not as an empty list.
        return gson.fromJson(databaseValue, new TypeToken<List<String>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // A null list is stored as the text "null", which reads back as null.
        return gson.toJson(entityProperty);
    }
}
