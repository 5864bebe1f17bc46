/*
 * Empty BaseViewModel subclass with only the implicit no-argument constructor.
 */
package com.dalsaren.root.viewmodel;

public class OptionListDialogViewModel extends BaseViewModel {

}
