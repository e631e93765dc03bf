package com.obrevo.baselibrary.bean;

/**
 * 打包商品列表的一项(调用处未读取字段)
 */
public class PackageProductBean {
}
