/*
 * Stand-in for the JavaScript provider of the jQuery plug-in, which no served package holds:
 * g:remoteLink and g:formRemote post by jQuery.ajax and hand the answer to onLoaded (as data) or to on404.
 */
package org.codehaus.groovy.grails.plugins.jquery

import org.codehaus.groovy.grails.plugins.web.taglib.JavascriptProvider

class JQueryProvider implements JavascriptProvider {

    def doRemoteFunction(taglib, attrs, out) {
        def url = attrs.remove('url')
        if (!(url instanceof CharSequence)) {
            url = taglib.createLink(url ?: [controller: attrs.controller, action: attrs.action, id: attrs.remove('id')])
        }
        def data = attrs.remove('params')
        def onLoaded = attrs.remove('onLoaded') ?: ''
        def on404 = attrs.remove('on404') ?: ''
        out << "jQuery.ajax({type:'${attrs.remove('method') ?: 'POST'}',url:'${url}'"
        if (data) {
            out << ",data:${data}"
        }
        out << ",success:function(data,textStatus){${onLoaded};},statusCode:{404:function(){${on404};}}});"
    }

    def prepareAjaxForm(attrs) {
        attrs.params = 'jQuery(this).serialize()'
    }
}
