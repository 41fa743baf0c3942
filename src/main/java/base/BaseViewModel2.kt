package base

import androidx.lifecycle.ViewModel

/**
 * Base of the mvvm repositories: a ViewModel, so a repository lives and is cleared with the
 * owner that holds it.
 */
abstract class BaseViewModel2 : ViewModel()
