/*
 * Stand-in for the tags of the resources plug-in that the pages call, which no served package holds:
 * r:require names a module of resources (this application has none to add), r:script writes its body as a script.
 * While the plug-in's processor bean stands (applicationContext.xml), g:img and resource(dir:, file:) hand on to
 * r:img and r:resource, which link the file below the application's context path.
 */
class RTagLib {
    static namespace = 'r'

    def grailsLinkGenerator

    Closure require = { attrs -> }

    Closure script = { attrs, body ->
        out << '<script type="text/javascript">' << body() << '</script>'
    }

    Closure resource = { attrs ->
        out << grailsLinkGenerator.resource(attrs.uri ? [file: attrs.uri] : attrs)
    }

    Closure img = { attrs ->
        out << '<img src="' << resource(attrs).toString().encodeAsHTML() << '"'
        attrs.each { name, value -> if (!(name in ['dir', 'uri', 'file', 'plugin'])) out << " $name=\"${value.toString().encodeAsHTML()}\"" }
        out << ' />'
    }
}
