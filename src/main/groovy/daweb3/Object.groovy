package daweb3
class Object { Long id; String identifier }
