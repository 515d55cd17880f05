/*
 * Sends one file from outgoingRoot/<signed-in user> as an attachment, or 404 when the name is
 * empty or no such file lies there.
 */
import grails.web.Action

/** Delivers the packages that lie in the signed-in user's outgoing folder. */
class OutgoingController {

    def grailsApplication

    @Action
    def download() {
        // Only the last path element is kept, so ../TEST/x.tar is looked up as x.tar in the user's
        // own folder.
        String name = new File(params.filename ?: '').name
        File file = new File(grailsApplication.config.daweb3.outgoingRoot + '/' + request.remoteUser, name)
        if (!name || !file.isFile()) {
            response.sendError(404)
            return null
        }
        response.contentType = 'application/octet-stream'
        response.setHeader('Content-Disposition', "attachment; filename=\"${name}\"")
        response.setContentLengthLong(file.length())
        file.withInputStream { response.outputStream << it }
        response.outputStream.flush()
        // The body is already written, so no view is rendered.
        webRequest.renderView = false
        null
    }
}
