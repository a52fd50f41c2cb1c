/*
 * Abstract base with a public field c of 4; the local c in method() shadows that field.
 */
package com.drarenor.fileparsing.controller;

public abstract class MyClass {

    public int c = 4;

    // 定义在方法中的局部变量,方法执行完后 也会被销毁
    public void method() {
        int c = 2;
        System.out.println();
    }

    public abstract void method(int i);
}
