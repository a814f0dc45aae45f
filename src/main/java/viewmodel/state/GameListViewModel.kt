/*
 * Keeps the game list and two category lists in LiveData and exposes each as a plain property that
 * reads or replaces its current value.
 */
package viewmodel.state

import androidx.lifecycle.MutableLiveData

import model.bean.AttachGameInfo
import model.bean.GameCategoryInfo

class GameListViewModel : BaseViewModel(){
    private var _gameSource = MutableLiveData<ArrayList<AttachGameInfo>>()

    var gameSource : ArrayList<AttachGameInfo>?
        get() = _gameSource.value
        set(value) {
        // The setter writes value directly, so it must run on the main thread. Assigning null
        // throws NullPointerException rather than clearing the list.
        _gameSource.value = value!!
    }
    private var _gameCategorySource = MutableLiveData<ArrayList<GameCategoryInfo>>()


    var gameCategorySource : ArrayList<GameCategoryInfo>?
        get() = _gameCategorySource.value
        set(value) {
            _gameCategorySource.value = value!!
        }

    private var _gameHomeCategorySource = MutableLiveData<ArrayList<GameCategoryInfo>>()

    var gameHomeCategorySource : ArrayList<GameCategoryInfo>?
        get() = _gameHomeCategorySource.value
        set(value) {
            _gameHomeCategorySource.value = value!!
        }

}
