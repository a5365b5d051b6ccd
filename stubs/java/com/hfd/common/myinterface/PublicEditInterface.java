package com.hfd.common.myinterface;

/**
 * Stand-in for the edit dialog callbacks of the maker's common library (com.hfd.common).
 */
public interface PublicEditInterface {
    void enter(String text);

    void cancle();
}
