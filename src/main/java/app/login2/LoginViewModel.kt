/*
 * Keeps a back stack of login stages and publishes the top one through stageState. The starting
 * stage is the ActionType whose key matches params.currentStage, or LOGIN. pushStage adds and
 * publishes a stage. goBack pops and republishes the previous stage. At the root, goBack instead
 * cancels the login that LoginRunner awaits, and onCleared cancels it too.
 */
package app.login2

import app.auth.flow.DispatchFunction
import logging2.DataStateSerializerFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppServices
import com.ok.intl.login.StageParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LoginViewModel(params: StageParams?) : ViewModel() {
    val initialStage: Stage
    val stageState: MutableStateFlow<LoginStageState>
    val stateView: MutableStateFlow<LoginStageState>
    private val stageStack: ArrayList<Stage>

    init {
        val actionKey = params?.currentStage
        // A null currentStage and one that matches no entry's key both yield LOGIN.
        val actionType = if (actionKey != null) {
            ActionType.entries.find { type -> type.key == actionKey } ?: ActionType.LOGIN
        } else {
            ActionType.LOGIN
        }
        
        initialStage = Stage(actionType)
        stageState = MutableStateFlow(LoginStageState(initialStage))
        // Same flow object as stageState, so a write through either one is seen through both.
        stateView = stageState
        stageStack = ArrayList()

        AppServices.cityNavigator.log("Login.LoginViewModel", null) { "init stage $initialStage" }

        // The stack never empties, because goBack pops only while more than one stage remains.
        stageStack.add(initialStage)
    }

    fun goBack(map: HashMap<String, Any?>?) {
        if (stageStack.size > 1) {
            stageStack.removeAt(stageStack.size - 1)

            val previousStage = stageStack.last()
            
            var currentState: LoginStageState
            var data: LoginStageState
            // Retries until compare-and-set succeeds. The new stage takes the previous stage's
            // ActionType, but its params come from the stage being left and its result is the
            // caller's map.
            do {
                currentState = stageState.value
                val updatedParams = currentState.stage.params
                data = LoginStageState(Stage(previousStage.which, updatedParams, map))
            } while (!(stageState.compareAndSet(currentState, data)))
            
            AppServices.cityNavigator.log("Login.LoginViewModel", null) { "goBack to $previousStage" }
        } else {
            AppServices.cityNavigator.log("Login.LoginViewModel", null, DataStateSerializerFactory(7))
            // This follows the same steps as LoginCancelTask.run: close the page, then
            // complete the pending login as CANCELLED.
            viewModelScope.launch {
                AppServices.resourceProvider.submit()
                
                AppServices.cityNavigator.log("Login.LoginConnector", null, DataStateSerializerFactory(5))
                LoginRunner.loginDeferred?.complete(LoginCancelReason.CANCELLED)
            }
        }
    }

    /**
     * A login page that goes without a close, back or success (its activity destroyed) ends the
     * pending login as cancelled, so the next login gate opens a page instead of waiting on it.
     */
    override fun onCleared() {
        LoginRunner.loginDeferred?.complete(LoginCancelReason.CANCELLED)
    }

    fun pushStage(stage: Stage) {
        AppServices.cityNavigator.log("Login.LoginViewModel", null) { "pushStage $stage" }
        // Pushing the same stage twice stores it twice, so two goBack calls are needed to pass it.
        stageStack.add(stage)
        
        var currentState: LoginStageState
        var data: LoginStageState
        do {
            currentState = stageState.value
            data = LoginStageState(stage)
            AppServices.cityNavigator.log("Login.LoginViewModel", null, DispatchFunction(data, 18))
        } while (!(stageState.compareAndSet(currentState, data)))
    }
}
