/*
 * Converts an OkGo response body into the caller's target type with Gson. Each constructor sets
 * either a Class or a Type. convertResponse uses the Type when one is present and otherwise falls
 * back to the Class. For Class targets, String, JsonObject and JsonArray are read as whole text;
 * other classes and every Type are streamed through Convert.fromJson.
 */
package com.dravadex.zhangtengkeji.net.okgo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonConvert<T> implements Converter<T>
{

    private Type type;
    private Class<T> clazz;

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }
    public JsonConvert(Type type) {
        this.type = type;
    }
    @Override
    public T convertResponse(Response response) throws Throwable
    {
        // The Type constructor leaves clazz null and the Class constructor leaves type null, so a
        // null type selects the Class path.
        if(type==null)
            return parseClass(response,clazz);
        return parseType(response,type);
    }

    private T parseType(Response response, Type type) throws Exception{
        T o = null;
        if(type!=null) {
            ResponseBody body = response.body();
            if(body!=null) {
                JsonReader jsonReader = new JsonReader(body.charStream());
                // The response is closed after streaming. A null body skips this block and yields
                // null.
                o = Convert.fromJson(jsonReader, type);
                response.close();
            }
        }
        return o;
    }

    private T parseClass(Response response, Class<?> rawType) throws Exception{
        T o = null;
        if(rawType!=null) {
            ResponseBody body = response.body();
            if(body!=null) {
                JsonReader jsonReader = new JsonReader(body.charStream());
                // These three cases read the whole body with string() instead of using the
                // JsonReader.
                if(rawType ==  String.class) {
                    o = (T)body.string();
                }else if(rawType == JsonObject.class){
                    o = (T)new JsonParser().parse(body.string()).getAsJsonObject();
                }else if(rawType == JsonArray.class){
                    o = (T)new JsonParser().parse(body.string()).getAsJsonArray();
                } else {
                    o = Convert.fromJson(jsonReader, rawType);
                    response.close();
                }
            }
        }
        return o;
    }
}
