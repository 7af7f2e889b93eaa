/*
 * Stand-in for the maker's view library (see YYSDK): the signatures that isRightSign checks.
 */
package com.youyi.yyviewsdklibrary;

public enum SignEnum {
    cyvidor
}
