/*
 * Holds the editable state of one URL target form (address, HTTP method, JSON body, dropdown and
 * dialog flags) as LiveData and saves it through URLTargetRepository. When urlTargetID is set,
 * getURLTargetData loads the stored record into these fields. saveOrUpdateTarget inserts a new
 * record when the id is null and updates the existing one otherwise, then passes the row id to the
 * caller as a string. Body edits go through updateBody, which keeps isValidBody in step with
 * whether the text parses as JSON, and canSaveOrUpdateTarget reads those flags.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields.urlinput

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvivo.forwardsms.data.urltarget.URLTargetRepository
import com.lanvivo.forwardsms.models.URLMethod
import com.lanvivo.forwardsms.models.URLTarget
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class URLInputFieldViewModel(private val urlTargetRepository: URLTargetRepository) : ViewModel() {


    /**
     * Null means the form is creating a new target. It must be set before getURLTargetData, which
     * reads it with !!.
     */
    var urlTargetID: Long? = null


    val isMethodDropdownExpanded = MutableLiveData(false)
    val isTemplateDropdownExpanded = MutableLiveData(false)
    val isDialogVisible = MutableLiveData(false)
    val isHelpVisible = MutableLiveData(false)

    val url: MutableLiveData<String> = MutableLiveData("")


    val method: MutableLiveData<URLMethod> = MutableLiveData(URLMethod.POST)
    val body: MutableLiveData<String> = MutableLiveData("")
    val isValidBody: MutableLiveData<Boolean> = MutableLiveData(true)
    val isValidURL: MutableLiveData<Boolean> = MutableLiveData(true)

    val isBodyVisible = MutableLiveData(true)
    val hintName: MutableLiveData<String> = MutableLiveData("")

    // A non-empty body must be valid JSON; an empty body is always accepted
    fun canSaveOrUpdateTarget(): Boolean {
        // Trace: an empty url gives false; url "a" with isValidURL true and an empty body gives
        // true; body "{" with isValidBody false gives false.
        return  !(url.value.isNullOrEmpty() || isValidURL.value!!  == false)
                && !(!body.value.isNullOrEmpty() && (body.value.isNullOrEmpty() || isValidBody.value!! == false))

    }


    fun parseURLTargetHintName() {
        val hint = if (url.value.isNullOrEmpty()) ""
        else {
            val urlOnly = url.value!!.replace("https://", "")
                .replace("http://", "").replace("www.", "")
            val hint = method.value!!.label + ": " + urlOnly
            // This logs the previous hint, because hintName is only assigned further down.
            Timber.d("updated hint name " + hintName.value)
            hint
        }
        Timber.d("Updating hint name")
        hintName.value = hint
    }


    fun updateBody(newBody: String) {

        try {
            // Any text that Gson can parse counts as valid. Gson returns null for empty input
            // instead of throwing, so an empty body also counts as valid.
            Gson().fromJson(newBody, Any::class.java)
            isValidBody.value = true
        } catch (e: Exception) {
            isValidBody.value = false
        }
        Timber.v("isValid Body " + isValidBody.value)
        // The validity flag is set before the body, so observers of body already see the matching
        // flag.
        body.value = newBody
    }


    fun updateSelectedMethod(newMethod: URLMethod) {
        method.value = newMethod
        // The body input is shown for every method except GET.
        isBodyVisible.value = method.value != URLMethod.GET
        isMethodDropdownExpanded.value = false

    }


    fun updateBodyToTemplate(template: URLTargetTemplate) {
        updateBody(template.body)
        isTemplateDropdownExpanded.value = false
    }


    //get data from db
    fun getURLTargetData() {
        viewModelScope.launch {

            // first() takes only the current emission, so later database changes do not refresh
            // the form.
            val urlTargetData = urlTargetRepository.findURLTargetByID(urlTargetID!!).first()
            Timber.d("url data fetched " + urlTargetData)
            if (urlTargetData != null) {
                Timber.d("url  fetched " + url.value)
                url.value = urlTargetData.url
                method.value = urlTargetData.method
                body.value = urlTargetData.body
                isBodyVisible.value = method.value != URLMethod.GET
                parseURLTargetHintName()


            }
        }
    }


    //check if its a new url or editing an old url
    fun saveOrUpdateTarget(onValueChange: (String) -> Unit) {
        viewModelScope.launch {

            Timber.d("sacing url $" + url.value + " " + method.value)

            // A GET target is stored with an empty body, even if text was typed earlier.
            if (method.value == URLMethod.GET) {
                body.value = ""
            }
            // The stored hint name follows the URL and method being saved.
            parseURLTargetHintName()

            if (urlTargetID == null) {
                val urlTarget = URLTarget(
                    url = url.value!!,
                    body = body.value!!,
                    method = method.value!!,
                    hintName = hintName.value!!
                )
                // The insert runs on the IO dispatcher. The callback then runs back in
                // viewModelScope with the new row id.
                val rowID = withContext(Dispatchers.IO) {
                    urlTargetRepository.addURLTarget(urlTarget)
                }
                Timber.d("saved url " + rowID + " " + urlTarget.url + " " + urlTarget.method)
                onValueChange(rowID.toString())
            } else {
                val urlTarget = URLTarget(
                    url = url.value!!,
                    body = body.value!!,
                    method = method.value!!,
                    id = urlTargetID!!,
                    hintName = hintName.value!!
                )
                Timber.d("updated url " + urlTarget.id + " " + urlTarget.url + " " + urlTarget.method)
                // Updating keeps the same id, so the callback receives urlTargetID unchanged.
                withContext(Dispatchers.IO) {
                    urlTargetRepository.updateURLTarget(urlTarget)
                }
                onValueChange(urlTarget.id.toString())
            }
        }
    }
}
