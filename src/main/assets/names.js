// Put the app's and the company's names into the page; the app calls these after the page loads.
function textModify(name) {
  document.querySelectorAll('.app').forEach(function (e) { e.textContent = name; });
}
function setCompany(name) {
  document.querySelectorAll('.company').forEach(function (e) { e.textContent = name; });
}
