// Page script shared by the properties pages.

// Shows one view (an element of class "view") and hides the others; the fields of every view
// stay in the form, so what was entered is kept until it is saved. The form's nssViewName field
// tells the task which view was shown.
function showView(view) {
    var views = document.querySelectorAll(".view");
    for (var i = 0; i < views.length; i++) {
        views[i].hidden = views[i].id != view;
    }
    var field = document.querySelector("input[name='nssViewName']");
    if (field) {
        field.value = view;
    }
    return false;
}
