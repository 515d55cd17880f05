/*
 * Stand-in for the time picker tag of the jQuery date/time picker plug-in, which no served package holds:
 * a plain text input with the given name, id and value, filled in as dd.MM.yyyy HH:mm.
 */
class JqueryPickerTagLib {
    static namespace = 'jqueryPicker'

    Closure time = { attrs ->
        def name = attrs.name.encodeAsHTML()
        out << "<input type=\"text\" name=\"${name}\" id=\"${(attrs.id ?: attrs.name).encodeAsHTML()}\" value=\"${(attrs.value ?: '').encodeAsHTML()}\" placeholder=\"dd.MM.yyyy HH:mm\"/>"
    }
}
