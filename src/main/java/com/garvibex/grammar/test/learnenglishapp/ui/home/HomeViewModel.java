package com.garvibex.grammar.test.learnenglishapp.ui.home;

import androidx.lifecycle.ViewModel;

/**
 * HomeFragment's view model; the fragment reads nothing from it yet.
 */
public class HomeViewModel extends ViewModel {
}
