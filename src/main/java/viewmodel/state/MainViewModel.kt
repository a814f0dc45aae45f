/*
 * Adds nothing to BaseViewModel beyond its shared view models.
 */
package viewmodel.state

class MainViewModel : BaseViewModel(){

}
