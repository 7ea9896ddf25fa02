package com.example.sjscshd.model;

/*接口返回类的基类*/
public class BaseModel {
}
