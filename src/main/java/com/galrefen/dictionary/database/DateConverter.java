/*
 * Room type converters that store a Date as its epoch-millisecond Long and turn it back into a
 * Date, with null mapping to null both ways.
 */
package com.galrefen.dictionary.database;

import android.arch.persistence.room.TypeConverter;

import java.util.Date;

public class DateConverter {
    @TypeConverter
    public static Date toDate(Long timeStamp){
        return timeStamp==null?null:new Date(timeStamp);
    }
    @TypeConverter
    public static Long toTimestamp(Date date){
        return date==null?null:date.getTime();
    }
}
