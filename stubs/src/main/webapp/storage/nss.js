// Stand-in for the storage library's page script: what the pages and tags call.

// Packs an array into one form value; eMFrameUtils.unpack reverses it.
function pack(values) {
    var packed = [];
    for (var i = 0; i < values.length; i++) {
        packed.push(encodeURIComponent(values[i]));
    }
    return packed.join(",");
}

// The row indexes of the checked rows of a data table.
function getSelectedRows(tableId) {
    var rows = [];
    var boxes = document.getElementsByName(tableId);
    for (var i = 0; i < boxes.length; i++) {
        if (boxes[i].checked) {
            rows.push(parseInt(boxes[i].value, 10));
        }
    }
    return rows;
}

// Hides the navigation bar of the frame page, if there is one.
function hideNavigationButtonFrame() {
    var frameset = top.document.getElementsByTagName("frameset")[0];
    if (frameset) {
        frameset.rows = "0,*";
    }
}
