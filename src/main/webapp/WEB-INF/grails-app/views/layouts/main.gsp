<!DOCTYPE html>
<html>
<head>
    <meta charset="utf-8"/>
    <title><g:layoutTitle default="daweb3"/></title>
    <script type="text/javascript" src="${request.contextPath}/webjars/jquery/1.11.3/jquery.min.js"></script>
    <g:layoutHead/>
</head>
<body>
<g:layoutBody/>
</body>
</html>
