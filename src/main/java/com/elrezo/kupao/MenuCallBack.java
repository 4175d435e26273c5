package com.elrezo.kupao;

/**
 * Abstract base whose subclasses supply one no-argument callBack action.
 */
abstract class MenuCallBack {
	public abstract void callBack();
}
