/*
 * Stand-in for the tags of the resources plug-in that the pages call, which no served package holds:
 * r:require names a module of resources (this application has none to add), r:script writes its body as a script.
 */
class RTagLib {
    static namespace = 'r'

    Closure require = { attrs -> }

    Closure script = { attrs, body ->
        out << '<script type="text/javascript">' << body() << '</script>'
    }
}
