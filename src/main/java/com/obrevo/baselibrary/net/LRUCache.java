/*
 * Fixed-capacity cache on an access-ordered LinkedHashMap. Both reads and writes move a key to the
 * tail, so the head is always the least recently used entry. put removes that head entry when a
 * new key arrives while the cache is full.
 */
package com.obrevo.baselibrary.net;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 缓存
 */

public class LRUCache {
    private Map<Object,Object> cacheMap;
    private int capcity;

    public LRUCache(int capcity) {
        //构造一个带指定初始容量、加载因子和排序模式的空 LinkedHashMap 实例。
        //accessOrder-排序模式 - 对于访问顺序，为 true；对于插入顺序，则为 false
        cacheMap = new LinkedHashMap<Object,Object>(capcity,0.75f,true);
        this.capcity = capcity;
    }

    /**
     * 根据Key得到Value
     * @param key
     * @return
     */
    public Object get(Object key){
        // A miss returns -1 rather than null, so callers test contains first.
        if (cacheMap == null) return -1;
        if (cacheMap.containsKey(key)) {
            return cacheMap.get(key);
        }
        return -1;
    }

    public boolean contains(Object key){
        if (key == null) return false;
        return cacheMap.containsKey(key);
    }

    /**
     * 往LinkedHashMap中添加元素
     * @param key
     * @param value
     */
    public void put(Object key,Object value){

        // Capacity 0 turns every put into a no-op.
        if (cacheMap == null || capcity == 0) return;
        //缓存满且key不存在,移除最旧的数据
        if(cacheMap.size() == capcity && !cacheMap.containsKey(key)){
            //采用当前的迭代器来遍历LinkedHashMap
            Iterator<Map.Entry<Object,Object>> iterator = cacheMap.entrySet().iterator();
            //拿到当前的键值对
            Map.Entry<Object,Object> entry = iterator.next();
            //得到Key
            Object tempKey = entry.getKey();

            //唯一性,所以可以删除
            cacheMap.remove(tempKey);
        }
        //put完后，移到最尾部
        cacheMap.put(key,value);
    }

    public void clear() {
        cacheMap.clear();
    }
}
