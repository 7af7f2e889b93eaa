/*
 * Converts a List<String> property to JSON text for a greenDAO column and back again, using Gson.
 * A null value stays null in both directions.
 */
package com.cyvidor.xycadbtool.Bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class String_Converter implements PropertyConverter<List<String> ,String> {
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue==null){
            return null;
        }
        // The anonymous TypeToken subclass keeps the element type that generics erase, so Gson
        // builds a List<String> rather than a raw list.
        TypeToken<List<String>> list = new TypeToken<List<String>>() {
        };
        Gson gson = new Gson();
        // Text that is not valid JSON for a string array makes Gson throw instead of returning a
        // value.
        return gson.fromJson(databaseValue, list.getType());
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // An empty list is stored as null, so it reads back as null and not as an empty list. A
        // list of "a" and "b" becomes the JSON array text ["a","b"].
        if (entityProperty == null || entityProperty.size()==0){
            return null;
        }else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }

    }

}
